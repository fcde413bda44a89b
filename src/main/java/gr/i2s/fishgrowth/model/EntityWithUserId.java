package gr.i2s.fishgrowth.model;

/**
 * Base of the records that belong to a user: an id and the owning userId. The id reads 0 and the
 * userId null until set.
 */
public class EntityWithUserId {

	public long getId() {
		return this.id;
	}

	public void setId(long value) {
		this.id = value;
	}

	public String getUserId() {
		return this.userId;
	}

	public void setUserId(String value) {
		this.userId = value;
	}

	/**
	 * Ends in a separator, so subclasses append their own fields right after it.
	 */
	@Override
	public String toString() {
		return "id=" + id + ", userId=" + userId + ", ";
	}

	protected long id;
	protected String userId;
}
