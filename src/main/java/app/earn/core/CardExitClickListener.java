/*
 * Closes the card screen from a dialog button: the dialog is cancelled first, then the Card_screen
 * given at construction is finished.
 */
package app.earn.core;

import android.content.DialogInterface;

import com.hk.norvivel.money.app.Card_screen;

public class CardExitClickListener implements DialogInterface.OnClickListener {
    public final Card_screen cardScreen;

    public CardExitClickListener(Card_screen cardScreen) {
        this.cardScreen = cardScreen;
    }

    @Override
    public void onClick(final DialogInterface dialog, int i) {
        dialog.cancel();
        cardScreen.finish();
    }
}
