/*
 * Declares an empty final class that cannot be subclassed.
 */
package aistudio.aiheadshot.aiart.model;

public final class ModelAnchor {
}
