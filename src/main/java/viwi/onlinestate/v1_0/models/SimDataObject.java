package viwi.onlinestate.v1_0.models;

import viwi.common.v1_0.models.ViwiObject;

/**
 * SIM data resource; it carries only the id, name and uri inherited from ViwiObject.
 */
public class SimDataObject extends ViwiObject {

	/**
	 * Always prints "SimDataObject{}"; the inherited id, name and uri are not shown.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append('{');
		builder.append('}');
		return SimDataObject.class.getSimpleName() + builder.toString();
	}

}
