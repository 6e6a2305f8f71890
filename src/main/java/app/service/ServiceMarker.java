package app.service;

/**
 * Marks the instance ServiceLocator registers as a component.
 */
public interface ServiceMarker {
}
