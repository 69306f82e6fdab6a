package com.api.custfitinfo.data.entity
