/*
 * Declares a public class with no fields or methods, so its instances carry no state.
 */
package ui.data.timing;

public class Path {
}
