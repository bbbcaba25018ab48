/*
 * Runs after the one-time purchase query has been handled: when the game has a purchase manager it
 * sets restoring to true and, unless the task was quiet, shows dialog 9 with the game's trimmed
 * pending labels; without a purchase manager it does nothing.
 */
package app.billing;

/**
 * Finishes the in-app restore and shows the result unless quiet.
 */
class InappRestoreFinishedRunnable implements Runnable {

    final InappPurchasesListener listener;

    InappRestoreFinishedRunnable(InappPurchasesListener l) {
        listener = l;
    }


    @Override
    public void run() {
        System.out.println("BillingManager handleRestore");

        if(listener.restoreTask.manager.game.getPurchaseManager() != null) {

            listener.restoreTask.manager.game.getPurchaseManager().setRestoring(true);

            if (!listener.restoreTask.quiet){
                listener.restoreTask.manager.game.getPurchaseManager()
                    .showDialog(9, listener.restoreTask.manager.game.getPendingLabels().toString().trim());
            }
        }
    }
}
