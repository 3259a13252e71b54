package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The image handler that AppUtils.buildImageHandler sets up with three plugins. Its library is not
 * among the project's, so this plain stand-in keeps the context and the plugins in the order added.
 */
public final class ImageHandler {
    public final Context context;
    public final HandlerRegistry registry = new HandlerRegistry();

    public ImageHandler(Context context) {
        this.context = context;
    }
}

/** The plugins of an ImageHandler. */
final class HandlerRegistry {
    final List<Object> plugins = new ArrayList<>();

    void add(Object plugin) {
        plugins.add(plugin);
    }
}

/** A plugin that refers back to the registry holding it. */
final class RegistryBoundPlugin {
    final HandlerRegistry registry;

    RegistryBoundPlugin(HandlerRegistry registry) {
        this.registry = registry;
    }
}

final class DefaultPlugin {
}

final class StandardPlugin {
}
