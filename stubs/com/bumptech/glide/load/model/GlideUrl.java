// Stand-in for Glide's GlideUrl model class.
package com.bumptech.glide.load.model;

public class GlideUrl {
}
