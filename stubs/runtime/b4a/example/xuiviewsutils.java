// Stand-in for the B4X library module xuiviewsutils under its library package (referenced only as a field type).
package b4a.example;

/**
 * Has no members, unlike the library module, which defines subs and fields.
 */
public class xuiviewsutils {
}
