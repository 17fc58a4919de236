package unnamed;

/**
 * One-shot task. done is set after the first run, including a failed one, and later runs do
 * nothing.
 */
class AsyncFetch implements Runnable {
    String record;
    Thread worker;
    boolean direct;
    boolean done = false;

    public AsyncFetch(String record, boolean direct) {
        this.record = record;
        this.direct = direct;
    }

    public void start() {
        this.worker = new Thread(this);
        try {
            // Exceptions from starting the thread are ignored.
            this.worker.start();
        } catch (Exception e) {
        }
    }

    public void run() {
        if (!this.done) {

            AppState state = AppState.getInstance();
            int connectionMethod = state.getConfiguration().getConnectionMethod();

            try {
                // The first two characters of the record select both the service path and the service
                // type.
                String service = ServicePaths.getInstance().getPath(AppRegistry.firstTwoChars(record));
                AppRegistry.pendingType = ServiceType.findByCode(AppRegistry.firstTwoChars(record));
                Object text = null;
                // Direct mode sends the record unchanged. Otherwise the request is begun, logged,
                // encoded and prefixed.
                if (direct) {
                    // Nothing is prepared first, so a cancel left from an earlier request cannot
                    // stop this one.
                    state.setBusy(false);
                    text = record;
                } else {
                    state.prepareMessage();
                    AppRegistry.getLogger().recordLog(record, null);

                    text = StringCodec.getInstance().encode(record, null);
                    text = AppRegistry.prependDigit((String) text);
                }

                if (!state.isBusy()) {
                    // Direct mode or connection method 0 goes over SMS. Everything else goes
                    // through an internet POST.
                    if (direct || connectionMethod == 0) {
                        state.showConnectingBySms();
                        // The reply comes as an SMS (SmsReceiver), which ends the wait.
                        state.startTimer();
                        SmsSender.send((String) text);
                    } else {
                        state.showConnectingByInternet();
                        AppRegistry.receiveReply(RestClient.post((String) text, service));
                    }
                } else {
                    state.closeLog();
                }
                // Skipped when an earlier step throws.
                state.setBusy(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.done = true;
        }
    }
}
