/*
 * Declares an empty class that has no fields or methods.
 */
package io.github.lorlabex.hermesVpn.viewModel;

public class CountryViewModel {

}
