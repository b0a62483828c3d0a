// Stand-in for Fabric Loader's annotation for side-only code.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
