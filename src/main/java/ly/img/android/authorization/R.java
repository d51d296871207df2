package ly.img.android.authorization;

public final class R {

    public final static class string {
        public final static int app_name = 2131623975;
    }
}
