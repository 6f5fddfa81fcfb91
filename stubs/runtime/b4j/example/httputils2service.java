// Stand-in for the B4X library module httputils2service under its library package (referenced only as a field type).
package b4j.example;

/**
 * Empty, unlike the library's service module, which holds the HTTP client and job-submitting subs.
 */
public class httputils2service {
}
