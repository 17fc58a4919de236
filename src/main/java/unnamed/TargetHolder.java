package unnamed;

/**
 * Pairs the orientation flag of BooleanHolder with a target view.
 */
public class TargetHolder extends BooleanHolder{
	ViewBinding target;

	protected TargetHolder(boolean isVertical, ViewBinding view) {
		super(isVertical);
		target = view;
	}

	public ViewBinding getTarget() {
		return target;
	}

}
