/*
 * Builds and shows AttentionDialog prompts with a chosen style, title, message and button labels.
 * Each click listener calls dismiss before invoking the callback, and a null callback is allowed.
 * showLoadingDialog returns the shown LoadingDialog with its message view hidden, leaving
 * dismissal to the caller.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public class DialogHelper {

    public interface DialogCallback {
        void onPositive();
        void onNegative();
    }

    public static void showConfirmDialog(Context context, String title, String message,
                                         String positiveButtonText, String negativeButtonText,
                                         final DialogCallback callback) {
        final AttentionDialog dialog = new AttentionDialog(context);
        dialog.setTitleText(title);
        dialog.setAttentionStyle();
        dialog.setMessageText(message);
        dialog.setPositiveButtonText(positiveButtonText);
        dialog.setNegativeButtonText(negativeButtonText);
        // Both listeners capture the final dialog so each click can dismiss the same instance it
        // belongs to.
        dialog.setNegativeButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss is called before the callback, so a callback that opens another dialog
                // does so after this one was asked to close.
                dialog.dismiss();

                if (callback != null) {
                    callback.onNegative();
                }

            }
        });
        dialog.setPositiveButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                if (callback != null) {
                    callback.onPositive();
                }

            }
        });

        dialog.show();
    }

    /**
     * Takes the labels in negative-then-positive order and routes each to its matching slot, so
     * only the parameter order differs from showConfirmDialog.
     */
    public static void showConfirmDialogSwapped(Context context, String title, String message,
                                         String negativeButtonText, String positiveButtonText,
                                         final DialogCallback callback) {
        showConfirmDialog(context, title, message, positiveButtonText, negativeButtonText, callback);
    }

    public static void showSingleButtonDialog(Context context, String title, String message,
                                         String singleButtonText,
                                         final DialogCallback callback) {
        final AttentionDialog dialog = new AttentionDialog(context);
        dialog.setTitleText(title);
        dialog.setConfirmStyle();
        dialog.setMessageText(message);
        // The lone button is the negative-slot button, with the positive one hidden.
        dialog.setNegativeButtonText(singleButtonText);
        dialog.hidePositiveButton();
        dialog.setNegativeButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Its click reports onPositive, so onNegative is never called by this dialog.
                dialog.dismiss();

                if (callback != null) {
                    callback.onPositive();
                }

            }
        });

        dialog.show();
    }

    public static void showTypedDialog(Context context, String title, String message,
                                       String positiveButtonText, String negativeButtonText,
                                       final DialogCallback callback, int theme) {
        final AttentionDialog dialog = new AttentionDialog(context);
        dialog.setTitleText(title);
        // Theme 1 selects the caution style, 2 confirm, 3 attention and 4 warning; any other value
        // keeps the dialog's default style.
        if (theme == 1) {
            dialog.setCautionStyle();
        } else if (theme == 2) {
            dialog.setConfirmStyle();
        } else if (theme == 3) {
            dialog.setAttentionStyle();
        } else if (theme == 4) {
            dialog.setWarningStyle();
        }

        dialog.setMessageText(message);
        dialog.setPositiveButtonText(positiveButtonText);
        dialog.setNegativeButtonText(negativeButtonText);
        dialog.setNegativeButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                if (callback != null) {
                    callback.onNegative();
                }

            }
        });
        dialog.setPositiveButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                if (callback != null) {
                    callback.onPositive();
                }

            }
        });

        dialog.show();
    }

    public static LoadingDialog showLoadingDialog(Context context) {
        LoadingDialog loadingDialog = new LoadingDialog(context);
        // The message view is hidden, so only the loading indicator shows.
        loadingDialog.getMessageView().setVisibility(View.GONE);
        loadingDialog.show();
        // The dialog is returned so the caller can dismiss it when the work finishes.
        return loadingDialog;
    }


}
