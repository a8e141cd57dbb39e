package io.github.lorlabex.hermesVpn.adapter;

import io.github.lorlabex.hermesVpn.model.Server;

/**
 * Receives the server of the row the user tapped in a CountriesAdapter list.
 */
public interface CounteryInterface {
    void onClick(Server item);
}
