/*
 * Shows a privacy-policy dialog built from string resources, with one button that opens the policy
 * address in another app and one that closes the dialog.
 */
package net.bramelia.dangerclimber;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.canada.alkarni.R;

public class MyPolicy {


    public static void showPolicy(final Context context) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle(context.getString(R.string.privacy_policy_title));
        // Not cancelable, so the back key or a tap outside won't close it and the user must choose
        // a button.
        alertDialogBuilder
                .setMessage(context.getString(R.string.privacy_policy_text))
                .setCancelable(false)
                .setNegativeButton(context.getString(R.string.privacy_policy_visit_url), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Like any AlertDialog button, this one also dismisses the dialog once the
                        // browser is started.
                        openUrl(context, context.getString(R.string.privacy_policy_url));
                    }
                })
                .setPositiveButton(context.getString(R.string.privacy_policy_continue), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    private static void openUrl(Context context, String url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        try {
            // NEW_TASK lets this start from a non-Activity context such as the application
            // context, which would otherwise throw.
            browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            browserIntent.setData(Uri.parse(url));
            // Only a missing handler is caught; other launch errors still propagate.
            context.startActivity(browserIntent);
        } catch (ActivityNotFoundException noBrowserInstalledException) {
            // No app can open the URL; ignore.
        }
    }


}
