package app.resources;

import com.calbebex.sales.R;

/** Resource ids the code reads under these names; each is an entry of aapt's R. */
public final class AppResources {
    private AppResources() {}

    public static final class LayoutIds {
        private LayoutIds() {}
        public static final int spinnerItem = R.layout.spinner_item;
    }
}
