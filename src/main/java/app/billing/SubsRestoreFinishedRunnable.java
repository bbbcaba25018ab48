package app.billing;

/**
 * Finishes a subscription restore on the game thread. It also calls launchRestoreFinished, which
 * the in-app version does not.
 */
class SubsRestoreFinishedRunnable implements Runnable {

    final SubsPurchasesListener listener;

    SubsRestoreFinishedRunnable (SubsPurchasesListener l) {
        listener = l;
    }

    @Override
    public void run() {

        System.out.println("BillingManager handleRestore");

        if(listener.restoreTask.manager.game.getPurchaseManager() != null) {

            listener.restoreTask.manager.game.getPurchaseManager().setRestoring(true);

            // Runs before the message and whether or not the restore is quiet.
            listener.restoreTask.manager.game.launchRestoreFinished();

            if (!listener.restoreTask.quiet) {
                listener.restoreTask.manager.game.getPurchaseManager()
                    .showDialog(9, listener.restoreTask.manager.game.getPendingLabels().toString().trim());
            }
        }
    }
}
