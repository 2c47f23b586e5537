package drag.paperdoll.body;

/**
 * One element of the paper doll; Body hands out the shared body element.
 */
public class BodyElement {

}
