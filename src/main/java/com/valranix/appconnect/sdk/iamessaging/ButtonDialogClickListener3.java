/*
 * Dialog click listener bound to one activity and button pair; each click forwards that pair to
 * InAppMessageActivity.handleButtonClick.
 */
package com.valranix.appconnect.sdk.iamessaging;

import android.content.DialogInterface;

import com.valranix.appconnect.sdk.network.models.AppConnectButton;

final class ButtonDialogClickListener3 implements DialogInterface.OnClickListener {

    /*package*/final InAppMessageActivity activity;
    /*package*/final AppConnectButton button;

    /*package*/ButtonDialogClickListener3(InAppMessageActivity activity, AppConnectButton button) {

        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // The dialog and which arguments are not used, so the button comes from construction and
        // not from the click position.
        InAppMessageActivity.handleButtonClick(activity, button);
    }
}
