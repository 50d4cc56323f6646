/*
 * Keeps one shared first-in first-out queue of game events: producers such as GameStart put events
 * at the tail and a consumer takes them from the head.
 */
package com.talnenia.android.game.speciamission.comm;

import com.talnenia.android.game.speciamission.event.Event;

import java.util.LinkedList;

/**
 * @description:事件队列
 */
public class EventQueue {
	
	//事件队列类实例
	private static EventQueue eq = null;
	
	//事件队列；
	private LinkedList<Event> eQueue = null;
	
	private EventQueue() {
		eQueue = new LinkedList<Event>();
	}
	
	public static synchronized EventQueue getInstance() {
		if (eq == null) {
			eq = new EventQueue();
		}
		return eq;
	}
	
	public void put (Event event) {
		eQueue.add(event);
	}
	
	public Event get() {
		// Returns null when the queue is empty.
		return eQueue.size() == 0 ? null : eQueue.poll();
	}
	
	public int getCount() {
		return eQueue.size();
	}
}
