// Stand-in for Crashlytics' CrashlyticsReport model (alias package report): session metadata and the process details of an event.
package report;

public final class CrashReport {
    private CrashReport() {
    }

    public static final class SessionMetadata {
    }

    public static final class Session {
        private Session() {
        }

        public static final class Event {
            private Event() {
            }

            public static final class Application {
                private Application() {
                }

                public static final class ProcessDetails {
                    private final String processName;
                    private final int pid;
                    private final boolean defaultProcess;

                    private ProcessDetails(Builder b) {
                        this.processName = b.processName;
                        this.pid = b.pid;
                        this.defaultProcess = b.defaultProcess;
                    }

                    public static Builder builder() {
                        return new Builder();
                    }

                    public String getProcessName() {
                        return processName;
                    }

                    public int getPid() {
                        return pid;
                    }

                    public boolean isDefaultProcess() {
                        return defaultProcess;
                    }

                    public static final class Builder {
                        private String processName;
                        private int pid;
                        private int importance;
                        private boolean defaultProcess;

                        public Builder setProcessName(String processName) {
                            this.processName = processName;
                            return this;
                        }

                        public Builder setPid(int pid) {
                            this.pid = pid;
                            return this;
                        }

                        public Builder setImportance(int importance) {
                            this.importance = importance;
                            return this;
                        }

                        public Builder setDefaultProcess(boolean defaultProcess) {
                            this.defaultProcess = defaultProcess;
                            return this;
                        }

                        /** Fails when no process name was set. */
                        public ProcessDetails build() {
                            // Only a missing process name fails here, unlike the Crashlytics
                            // builder, which also fails when pid, importance or the
                            // default-process flag was never set; the importance given to this
                            // builder is also dropped, as ProcessDetails here has no
                            // getImportance.
                            if (processName == null) {
                                throw new IllegalStateException("Missing required properties: processName");
                            }
                            return new ProcessDetails(this);
                        }
                    }
                }
            }
        }
    }
}
