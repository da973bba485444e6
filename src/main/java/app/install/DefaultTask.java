/*
 * Concrete TaskBase that adds no members of its own.
 */
package app.install;

public class DefaultTask extends TaskBase {
}
