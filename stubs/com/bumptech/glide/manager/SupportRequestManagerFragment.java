// Stand-in for Glide's SupportRequestManagerFragment.
package com.bumptech.glide.manager;

public class SupportRequestManagerFragment {
}
