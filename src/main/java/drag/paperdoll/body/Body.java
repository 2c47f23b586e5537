/*
 * Lazily creates one shared BodyElement on the first getBody call and returns that same instance
 * afterwards.
 */
package drag.paperdoll.body;

public class Body {

	private static BodyElement body;

	public static BodyElement getBody(){
		if(body == null) body = new BodyElement();
		return body;
	}

}
