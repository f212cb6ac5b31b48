package com.prilano.download.lazy;

import com.prilano.utils.Utils;

// The download helpers, as Utils has them (CopyStream)
public class xUtils extends Utils {
}
