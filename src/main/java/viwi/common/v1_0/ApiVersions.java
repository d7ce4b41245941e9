package viwi.common.v1_0;

/**
 * Version of the core Viwi-API.
 * 
 * A Viwi-API version has three values (major, minor, patch).
 * 
 */
public class ApiVersions {
	

	/**
	 * The major version of the Viwi-API.
	 * 
	 * Incremented by one for a non-backwards compatible API changes.
	 */
	public static final int VIWI_API_VERSION_MAJOR = 1;


	/**
	 * The minor version of the Viwi-API.
	 * Incremented by one for backwards compatible changes with new optional functionality.
	 */
	public static final int VIWI_API_VERSION_MINOR = 0;
	

	/**
	 * The patch version of the Viwi-API.
	 */
	public static final int VIWI_API_VERSION_PATCH = 17;
	
	

}
