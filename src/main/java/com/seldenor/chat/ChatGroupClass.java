/*
 * Immutable pair of a group name and an int type, read through getString and gettype.
 */
package com.seldenor.chat;

public class ChatGroupClass {

    public final String groupName;
	private final int type;
	
	public ChatGroupClass(String name,int type){
		this.groupName=name;
		this.type=type;
	}
	
	 /**
     * Returns the name of this group.
     */
	public String getString(){
		return groupName;
	}

	public int gettype(){
		return type;
	}
	
}
