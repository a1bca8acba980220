package com.fendavo.feature.home.ui.domain.model
