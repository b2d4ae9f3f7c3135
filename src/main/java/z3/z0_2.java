package z3;

/**
 * A renderer; E gives the media clock it provides, or null.
 */
public interface z0_2 {

    j0_2 E();
}
