/*
 * Builds a table from Proxy.Type ordinals to switch case numbers: 1 for DIRECT and 2 for HTTP. Any
 * other constant, such as SOCKS, stays 0.
 */
package unnamed;

import java.net.Proxy;

public abstract class ProxyTypeMap {
    // Switch indices keyed by Proxy.Type ordinal.
    public static final int[] $SwitchMap$java$net$Proxy$Type;

    static {
        int[] ordinals = new int[Proxy.Type.values().length];
        try {
            // Catching NoSuchFieldError lets class setup go on if a constant is absent at run
            // time.
            ordinals[Proxy.Type.DIRECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Proxy.Type.HTTP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$java$net$Proxy$Type = ordinals;
    }
}
