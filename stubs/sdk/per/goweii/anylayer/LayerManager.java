/*
 * Stand-in for AnyLayer 2 (per.goweii:anylayer), which no Maven registry serves.
 * Written from the app's calls: the listener interfaces that AnyLayer calls back.
 */
package per.goweii.anylayer;

import android.view.View;

public final class LayerManager {

    private LayerManager() {
    }

    /** Called when a view wired with {@link AnyLayer#onClick(int, OnLayerClickListener)} is clicked. */
    public interface OnLayerClickListener {
        void onClick(AnyLayer anyLayer, View v);
    }

    /** onShowing runs after the content is inflated and before it is visible; onShown after. */
    public interface OnLayerShowListener {
        void onShowing(AnyLayer anyLayer);

        void onShown(AnyLayer anyLayer);
    }

    /** onDismissing runs before the layer is removed; onDismissed after. */
    public interface OnLayerDismissListener {
        void onDismissing(AnyLayer anyLayer);

        void onDismissed(AnyLayer anyLayer);
    }
}
