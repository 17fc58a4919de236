/*
 * Field descriptor whose getActive reports the required flag given at construction; its id is
 * never special.
 */
package unnamed;

public class HeaderField extends IdentifiedObject {

		private boolean required;
		private TagType kind;

		public HeaderField(TagType kind, boolean required) {
			this.required = required;
			this.kind = kind;
		}

		public TagType getTagType() {
			return kind;
		}

		public boolean getActive() {			
			return required;
		}
		protected HeaderField() {
		}

		protected boolean isSpecialId() {
			return false;
		}	
}
