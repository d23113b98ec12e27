// Stand-in for Fast Android Networking's Progress (cast only).
package com.androidnetworking.model;

public class Progress {
}
