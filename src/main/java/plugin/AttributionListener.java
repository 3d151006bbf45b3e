/*
 * Adjust attribution listener that writes each attribution change to the debug log under the
 * AdjustConfigLoader tag. It keeps the application it was built with in a final field.
 */
package plugin;

import android.app.Application;
import android.util.Log;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;

/**
 * Adjust's attribution listener: logs each new attribution.
 */
public final class AttributionListener implements OnAttributionChangedListener {
    public final Application application;

    public AttributionListener(Application application) {
        this.application = application;
    }

    @Override
    public void onAttributionChanged(AdjustAttribution attribution) {
        Log.d("AdjustConfigLoader", "attribution " + attribution);
    }
}
