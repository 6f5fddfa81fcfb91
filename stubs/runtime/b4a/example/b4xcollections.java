// Stand-in for the B4X library module b4xcollections under its library package (referenced only as a field type).
package b4a.example;

/**
 * Empty, unlike the library module.
 */
public class b4xcollections {
}
