package com.belnelio.rl.Utils;

import android.app.AlertDialog;

public class DialogUtils
{
    /**
     * Shows the "txt" text with one button captioned by "funcOk".
     */
    public static void ShowAlert(Json json)
    {
        new AlertDialog.Builder(Shared.getInstance().GetMainActivity())
                .setMessage(json.GetVal("txt"))
                .setPositiveButton(json.GetVal("funcOk"), null)
                .show();
    }
}
