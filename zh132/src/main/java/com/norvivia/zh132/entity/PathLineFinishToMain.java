package com.norvivia.zh132.entity;

/**
 * The route planner went back to the main screen: the search screens close.
 */
public class PathLineFinishToMain {
}
