package com.edu.quyuansu.base;

/**
 * The name the home course repository knows its base by; the same as ApiRepository.
 */
public class BaseRepository extends ApiRepository {
}
