package io.github.lorlabex.hermesVpn.model.json;

/**
 * The type of MaiViewModel.get_bug_report; nothing reads it.
 */
public class ResponseBugReport {
}
