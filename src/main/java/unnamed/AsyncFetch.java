package unnamed;

/**
 * One-shot task. done is set after the first run, including a failed one, and later runs do
 * nothing.
 */
class AsyncFetch implements Runnable {
    String address;
    Thread worker;
    boolean direct;
    boolean done = false;

    public AsyncFetch(String address, boolean direct) {
        this.address = address;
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
            int internetAccess = state.getConfiguration().getConnectionMethod();

            try {
                // The first two characters of the address select both the key and the service
                // type.
                String key = KeyRegistry.getInstance().getKey(AppRegistry.firstTwoChars(address));
                AppRegistry.defaultType = ServiceType.findByCode(AppRegistry.firstTwoChars(address));
                Object text = null;
                // Direct mode sends the address unchanged. Otherwise the request is begun, logged,
                // encoded and prefixed.
                if (direct) {
                    // Nothing is prepared first, so a cancel left from an earlier request cannot
                    // stop this one.
                    state.setBusy(false);
                    text = address;
                } else {
                    state.prepareMessage();
                    AppRegistry.getLogger().recordLog(address, null);

                    text = StringCodec.getInstance().encode(address, null);
                    text = AppRegistry.prependDigit((String) text);
                }

                if (!state.isBusy()) {
                    // Direct mode or connection method 0 goes over SMS. Everything else goes
                    // through an internet POST.
                    if (direct || internetAccess == 0) {
                        state.showConnectingBySms();
                        // The reply comes as an SMS (SmsReceiver), which ends the wait.
                        state.startTimer();
                        SmsSender.send((String) text);
                    } else {
                        state.showConnectingByInternet();
                        AppRegistry.sendPending(RestClient.post((String) text, key));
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
