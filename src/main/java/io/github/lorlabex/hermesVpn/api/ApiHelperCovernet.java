package io.github.lorlabex.hermesVpn.api;

/** The panel client of the login calls. */
public class ApiHelperCovernet extends ApiHelper {}
