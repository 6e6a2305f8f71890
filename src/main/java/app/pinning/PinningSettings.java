package app.pinning;

/**
 * Settings of certificate pinning, such as PinningConfiguration.
 */
public interface PinningSettings {
}
