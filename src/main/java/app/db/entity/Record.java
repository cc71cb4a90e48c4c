/*
 * A mutable bean with no checks: each setter stores its argument as given, nulls included. The
 * lookup accessors read the fields at call time, so they show whatever was set last.
 */
package app.db.entity;

/**
 * 资产数据库中的一条记录：key 是它的主键（读出时由 setId 设置），name/parent 一起确定它，uri 是另一个查找条件，
 * path 是最后的查找条件；etm 列为真时 enabled。
 */
public class Record {
	private String key;
	private String name;
	private String parent;
	private String title;
	private String path;
	private String extra;
	private String uri;
	private boolean enabled;

	/** 读出的主键 */
	public void setId(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setParent(String parent) {
		this.parent = parent;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/** 直接查找的条件：名称与上级 */
	public Object[] getQueryArgs() {
		// A new array on each call, so a caller can change it without touching the record.
		return new Object[]{name, parent};
	}

	/** 另一个查找条件 */
	public String getAltKey() {
		return uri;
	}

	/** 最后的查找条件 */
	public Object[] getFallbackArgs() {
		return new Object[]{path};
	}
}
