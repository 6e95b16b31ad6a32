package FendaDex;

/**
 * Lets a caller ask whether the cortex is still loading or updating.
 */
public interface IMercuryCortexLoadAware {
	
	/**
	 * Specifies whether the Cortex currently is in the middle of loading a request or currently updating the model.
	 * @return True if it is still in the middle of the loading request.
	 */
	boolean isCortexLoading();

}
