package com.example.raon.features.chat.ui

// 사진 분석 결과: 비슷한 사진들의 조회용 주소
data class ImageAnalysisResult(
    val similarImages: List<String>
)
