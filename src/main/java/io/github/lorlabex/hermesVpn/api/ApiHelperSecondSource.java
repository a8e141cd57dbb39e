package io.github.lorlabex.hermesVpn.api;

/** The panel client of the message call. */
public class ApiHelperSecondSource extends ApiHelper {}
