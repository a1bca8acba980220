package com.evdaren.core.remote
