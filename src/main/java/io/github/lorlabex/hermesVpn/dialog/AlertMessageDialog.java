/*
 * Shows a full-width alert with a title, a message, a close button and an optional link button.
 * All text is passed to the constructor and bound to the views in onCreate. Tapping the link opens
 * contentUrl through an ACTION_VIEW intent, and any failure is shown as a toast instead of
 * crashing the app.
 */
package io.github.lorlabex.hermesVpn.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.util.Objects;

import io.github.lorlabex.hermesVpn.R;

public class AlertMessageDialog extends Dialog {
    TextView AlertTitle;
    TextView contentMessage;
    TextView closeDialog;
    TextView openAlertLink;
    /**
     * Controls whether the link button appears; when false the link view is GONE and takes no
     * space in the layout.
     */
    boolean openAlertShow=false;
    String alertTitleStr;
    String contentMessageStr;
    String contentUrl;
    String linkTitle;
    public AlertMessageDialog(@NonNull Context context
            , String linkTitle
            , String alertTitleStr
            , String contentMessageStr
            , boolean openAlertShow
            , String contentUrl) {
        super(context);
        this.alertTitleStr = alertTitleStr;
        this.contentMessageStr = contentMessageStr;
        this.contentUrl = contentUrl;
        this.linkTitle = linkTitle;
        this.openAlertShow = openAlertShow;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_message_dialog);
        // Width fills the screen and height wraps the content; requireNonNull throws if the dialog
        // has no window.
        Objects.requireNonNull(getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);

        AlertTitle = findViewById(R.id.AlertTitle);
        contentMessage = findViewById(R.id.contentMessage);
        closeDialog = findViewById(R.id.closeDialog);
        openAlertLink = findViewById(R.id.openAlertLink);
        AlertTitle.setText(alertTitleStr);
        contentMessage.setText(contentMessageStr);
        openAlertLink.setText(linkTitle);
        openAlertLink.setVisibility(openAlertShow?View.VISIBLE:View.GONE);

        openAlertLink.setOnClickListener(v -> {
            try {
                // A null contentUrl or a URL no app can handle makes this block throw; the catch
                // below shows the exception message as a long toast.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(contentUrl));
                getContext().startActivity(browserIntent);
            }catch (Exception e){
                Toast.makeText(getContext(),e.getMessage(),Toast.LENGTH_LONG).show();
            }

        });
        closeDialog.setOnClickListener(v -> this.dismiss());
    }
}
