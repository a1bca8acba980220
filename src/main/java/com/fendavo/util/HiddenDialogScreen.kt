package com.fendavo.util
