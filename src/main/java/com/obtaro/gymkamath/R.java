package com.obtaro.gymkamath;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
        public static final int logo=0x7f020001;
        public static final int more_divmob_game_banner=0x7f020002;
    }
    public static final class id {
        public static final int ads=0x7f060001;
        public static final int btndivmob=0x7f060002;
        public static final int divmobbanner=0x7f060000;
        public static final int render_view=0x7f060003;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f040004;
        public static final int com_obtaro_gymkamath=0x7f040001;
        public static final int ga_trackingId=0x7f040000;
        public static final int hello=0x7f040003;
        public static final int logo=0x7f040002;
    }
    public static final class bool {
    	public static final int ga_autoActivityTracking=0x7f050000;
    	public static final int ga_reportUncaughtExceptions=0x7f050001;
    }
}
